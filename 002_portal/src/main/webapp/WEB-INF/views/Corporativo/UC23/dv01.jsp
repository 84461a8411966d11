<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Troca de veículo com retirada</h2>
<jsp:include page="/EfetuarTrocaVeiculoRetiradaServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="1"/>
	Placa <input type="text" name="numeroPlaca"/> Chassi <input type="text" name="numeroChassi"/> Página <input type="text" name="pagina"/>
	<button type="submit">Pesquisar contratos</button>
</form>
<c:if test="${not empty totalPaginas}"><p>Página ${numeroPagina} de ${totalPaginas}</p></c:if>
<p:tabela titulo="Contratos" valor="${contratos}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	Contrato <input type="text" name="numeroContrato" value="${param.numeroContrato}"/> <button type="submit">Detalhar contrato</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="3"/> <button type="submit">Carregar marcas</button>
</form>
<p:tabela titulo="Contrato" valor="${contrato}"/>
<p:tabela titulo="Ordem de serviço" valor="${ordemServico}"/>
<h3>Novo veículo</h3>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="5"/>
	<p>Contrato <input type="text" name="numeroContrato" value="${param.numeroContrato}"/>
		Marca <select name="codigoMarca"><c:forEach items="${marcas}" var="marca"><option value="${marca.identifier}">${marca.value}</option></c:forEach></select>
		Modelo (código) <input type="text" name="codigoModelo"/> Ano <input type="text" name="anoFabricacao"/>
		Zero km <input type="checkbox" name="veiculoZero" value="true"/></p>
	<p>Placa <input type="text" name="numeroPlaca"/> Chassi <input type="text" name="numeroChassi"/>
		Renavam <input type="text" name="numeroRenavan"/> Cor <input type="text" name="cor"/></p>
	<p><button type="submit">Efetuar troca</button></p>
</form>
<form method="post" action="${pageContext.request.contextPath}/EfetuarTrocaVeiculoRetiradaServletHelper">
	<input type="hidden" name="acao" value="4"/>
	Modelos da marca (código) <input type="text" name="codigoMarca"/> <button type="submit">Listar modelos</button>
</form>
