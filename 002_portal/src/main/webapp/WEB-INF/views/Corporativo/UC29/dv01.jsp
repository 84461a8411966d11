<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Cadastrar veículos para reinstalação</h2>
<jsp:include page="/CadastrarVeiculosReinstalacaoServletHelper"><jsp:param name="acao" value="${empty param.acao ? '2' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	Ordem de serviço de reinstalação <input type="text" name="ordemServicoReinstalacao" value="${param.ordemServicoReinstalacao}"/>
	<button type="submit" name="acao" value="2">Listar veículos</button> <button type="submit" name="acao" value="3">Carregar marcas</button>
</form>
<p:tabela titulo="Veículos para reinstalação" valor="${listaVeiculosReinstalacao}"/>
<h3>Incluir, alterar ou excluir veículo</h3>
<form method="post" action="${pageContext.request.contextPath}/CadastrarVeiculosReinstalacaoServletHelper">
	<input type="hidden" name="acao" value="1"/>
	<p>Operação <select name="type"><option value="I">Incluir</option><option value="U">Alterar</option><option value="D">Excluir</option></select>
		Código do veículo (alterar/excluir) <input type="text" name="codigoVeiculo"/></p>
	<p>Marca <select name="codigoMarca"><c:forEach items="${marcas}" var="marca"><option value="${marca.identifier}">${marca.value}</option></c:forEach></select>
		Modelo (código) <input type="text" name="codigoModelo"/> Ano <input type="text" name="ano"/> Zero km <input type="checkbox" name="Okm"/></p>
	<p>Placa <input type="text" name="placa"/> Chassi <input type="text" name="chassi"/> Renavam <input type="text" name="renavam"/> Cor <input type="text" name="cor"/></p>
	<p><button type="submit">Enviar</button></p>
</form>
<form method="post" action="${pageContext.request.contextPath}/CadastrarVeiculosReinstalacaoServletHelper">
	<input type="hidden" name="acao" value="4"/>
	Modelos da marca (código) <input type="text" name="codigoMarca"/> <button type="submit">Listar modelos</button>
</form>
