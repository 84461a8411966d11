<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Pesquisar ordens de serviço</h2>
<jsp:include page="/PesquisarOrdensServicoServletHelper"><jsp:param name="acao" value="1"/></jsp:include>
<jsp:include page="/PesquisarOrdensServicoServletHelper"><jsp:param name="acao" value="${empty param.acao ? '5' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="3"/>
	De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/> Placa <input type="text" name="numeroPlaca"/>
	Chassi <input type="text" name="numeroChassi"/>
	Marca <select name="codigoMarca"><option value=""></option><c:forEach items="${marcas}" var="marca"><option value="${marca.identifier}">${marca.value}</option></c:forEach></select>
	Modelo <input type="text" name="codigoModelo"/> Página <input type="text" name="pagina"/> <button type="submit">Pesquisar</button>
</form>
<p:tabela titulo="Últimos 60 dias" valor="${ordensServicoResumida}"/>
<p:tabela titulo="Ordens de serviço" valor="${ordensServico}"/>
<p:tabela titulo="Paginação" valor="${paginacao}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="4"/>
	OS <input type="text" name="numeroOS"/> <button type="submit">Detalhar</button>
</form>
<p:tabela valor="${ordemServico}"/>
<form method="post" action="${pageContext.request.contextPath}/PesquisarOrdensServicoServletHelper">
	<input type="hidden" name="acao" value="2"/>
	Código da marca <input type="text" name="codigoMarca"/> <button type="submit">Modelos</button>
</form>
