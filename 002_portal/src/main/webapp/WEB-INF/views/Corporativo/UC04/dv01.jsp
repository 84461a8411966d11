<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Declarações</h2>
<jsp:include page="/EmitirDeclaracoesServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="1"/>
	Placa <input type="text" name="numeroPlaca"/> Chassi <input type="text" name="numeroChassi"/> Página <input type="text" name="pagina"/>
	<button type="submit">Pesquisar</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	Contrato <input type="text" name="numeroContrato"/> <button type="submit">Declaração do contrato</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="3"/>
	Contratos da frota <input type="text" name="numeroContrato"/> <input type="text" name="numeroContrato"/> <input type="text" name="numeroContrato"/>
	<button type="submit">Declaração de frota</button>
</form>
<p:tabela titulo="Contrato" valor="${contrato}"/>
<p:tabela titulo="Contratos" valor="${contratos}"/>
<p:tabela titulo="Paginação" valor="${paginacao}"/>
